package com.valmetix.live.bean;

import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * An activity the room offers (enterRoom's activity_limittime / activity_daily): its name ("star",
 * "tease"), whether it is open, and for the star activity its id, state and seconds left. The
 * entry view shown for it is kept beside it, not sent.
 */
public class StarActivity implements Serializable {

    private String act_name;
    private boolean isopen;
    private String star_liveid;
    private int starstatus;
    private int starseconds;
    private transient View activityView;

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    public String getStar_liveid() {
        return star_liveid;
    }

    public void setStar_liveid(String star_liveid) {
        this.star_liveid = star_liveid;
    }

    public int getStarstatus() {
        return starstatus;
    }

    public void setStarstatus(int starstatus) {
        this.starstatus = starstatus;
    }

    public int getStarseconds() {
        return starseconds;
    }

    public void setStarseconds(int starseconds) {
        this.starseconds = starseconds;
    }

    @JSONField(serialize = false, deserialize = false)
    public View getActivityView() {
        return activityView;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setActivityView(View activityView) {
        this.activityView = activityView;
    }
}
