// Stand-in for DanmakuFlameMaster 0.9.25's master.flame.danmaku.danmaku.model.IDanmakus (the library
// is not served here): a collection of danmakus.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    boolean contains(BaseDanmaku item);

    int size();

    boolean isEmpty();

    void clear();

    Collection<BaseDanmaku> getCollection();
}
