// Stand-in for Banner 1.x (com.youth.banner.Banner, not served here): a carousel of images. The
// images are the list given to setImages, each shown in a view from the ImageLoader given to
// setImageLoader, which loads it; start() builds the pages. A ViewPager shows them with dots below;
// with more than one image it wraps around and moves on by itself every few seconds while shown and
// not touched. A tap reports the image's 0-based place to the OnBannerListener.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /**
     * The interval is fixed here; Banner 1.x takes it from setDelayTime or the delay_time
     * attribute, with 2000 ms by default.
     */
    private static final int DELAY_MS = 3000;

    private final ViewPager viewPager;
    private final LinearLayout dots;
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private final List<Object> images = new ArrayList<>();
    /** The pages: with more than one image, a copy of the last before the first and of the first after the last. */
    private final List<View> pages = new ArrayList<>();
    private boolean started;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, DELAY_MS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attrs reach only FrameLayout here; Banner 1.x also reads its own XML attributes from
        // them, such as the delay time, indicator size and drawables, and image scale type, none
        // of which has any effect in this stub.
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(dots, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Wrap around: the copies at both ends are swapped for the pages they copy.
                if (state == ViewPager.SCROLL_STATE_IDLE && pages.size() > 1) {
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(images.size(), false);
                    } else if (current == pages.size() - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** The items to show; each is handed to the image loader as it is. */
    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages from the images and starts turning them. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        removeCallbacks(autoPlay);
        pages.clear();
        int count = images.size();
        int pageCount = count > 1 ? count + 2 : count;
        for (int i = 0; i < pageCount; i++) {
            final int real = toRealPosition(i, count);
            // With no loader, or a loader that returns a null view, the image gets no page here;
            // Banner 1.x falls back to a plain ImageView instead.
            View view = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (view == null) {
                continue;
            }
            imageLoader.displayImage(getContext(), images.get(real), view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(real);
                    }
                }
            });
            pages.add(view);
        }
        buildDots(count);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(pages.size() > 1 ? 1 : 0, false);
        showDot(0);
        started = true;
        if (pages.size() > 1 && getWindowToken() != null) {
            postDelayed(autoPlay, DELAY_MS);
        }
        return this;
    }

    private int toRealPosition(int page) {
        return toRealPosition(page, images.size());
    }

    private static int toRealPosition(int page, int count) {
        if (count <= 1) {
            return 0;
        }
        int real = (page - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void buildDots(int count) {
        dots.removeAllViews();
        if (count <= 1) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = dp(3);
            dots.addView(dot, lp);
        }
    }

    private void showDot(int selected) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The dots are drawn as plain white ovals here; Banner 1.x uses the indicator
            // drawables, which can be set through its attributes.
            shape.setColor(i == selected ? 0xffffffff : 0x88ffffff);
            dots.getChildAt(i).setBackground(shape);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Held still while touched.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoPlay);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && started && pages.size() > 1) {
            removeCallbacks(autoPlay);
            postDelayed(autoPlay, DELAY_MS);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started && pages.size() > 1) {
            removeCallbacks(autoPlay);
            postDelayed(autoPlay, DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
