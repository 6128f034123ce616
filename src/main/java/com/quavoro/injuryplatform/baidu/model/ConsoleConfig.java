/*
 * Fixed defaults for face quality and liveness checks: every field has an initializer and only
 * getters are exposed, with no setters. getActions returns the backing list itself, so a change
 * made through it is seen by every caller that shares this config through ConsoleConfigManager.
 */
package com.quavoro.injuryplatform.baidu.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 百度云控制台里人脸实名认证方案的配置：方案 id、质量检测阈值（模糊、光照、遮挡、角度）和活体设置。
 */
public class ConsoleConfig {

    private String planId = "1";
    private float blur = 0.5f;
    /**
     * Lower illumination bound; together with maxIllumination it gives an accepted range from 40
     * to 220.
     */
    private float illumination = 40;
    private float maxIllumination = 220;
    private float leftEyeOcclu = 0.8f;
    private float rightEyeOcclu = 0.8f;
    private float noseOcclu = 0.8f;
    private float mouthOcclu = 0.8f;
    private float leftCheekOcclu = 0.8f;
    private float rightCheekOcclu = 0.8f;
    private float chinOcclu = 0.8f;
    /**
     * Pitch, yaw and roll limits all default to 20.
     */
    private int pitch = 20;
    private int yaw = 20;
    private int roll = 20;
    //活体类型：0 炫彩+动作，1 动作，2 静默，3 炫彩
    private int faceLiveType = 1;
    /**
     * Copied into an ArrayList because the list from Arrays.asList alone has a fixed size and add
     * or remove would throw; this copy can grow and shrink.
     */
    private List<String> actions = new ArrayList<>(Arrays.asList("Eye", "Mouth"));
    /**
     * Defaults to 1, while actions lists 2 entries.
     */
    private int faceActionNum = 1;
    private float liveScore = 0.8f;

    public String getPlanId() {
        return planId;
    }

    public float getBlur() {
        return blur;
    }

    public float getIllumination() {
        return illumination;
    }

    public float getMaxIllumination() {
        return maxIllumination;
    }

    public float getLeftEyeOcclu() {
        return leftEyeOcclu;
    }

    public float getRightEyeOcclu() {
        return rightEyeOcclu;
    }

    public float getNoseOcclu() {
        return noseOcclu;
    }

    public float getMouthOcclu() {
        return mouthOcclu;
    }

    public float getLeftCheekOcclu() {
        return leftCheekOcclu;
    }

    public float getRightCheekOcclu() {
        return rightCheekOcclu;
    }

    public float getChinOcclu() {
        return chinOcclu;
    }

    public int getPitch() {
        return pitch;
    }

    public int getYaw() {
        return yaw;
    }

    public int getRoll() {
        return roll;
    }

    public int getFaceLiveType() {
        return faceLiveType;
    }

    public List<String> getActions() {
        return actions;
    }

    public int getFaceActionNum() {
        return faceActionNum;
    }

    public float getLiveScore() {
        return liveScore;
    }
}
