// Stand-in for the Baidu face SDK's liveness part (licensed, not served): the settings of a face
// verification (quality limits, recording and dialog switches, liveness). The licence always
// refuses, so no verification runs and only the liveness model the app fills in is kept.
package com.baidu.idl.facelive.api.entity;

public class FaceLiveConfig {

    private LivenessValueModel livenessValueModel = new LivenessValueModel();

    public void setShowResultView(boolean showResultView) {
    }

    public void setBlurnessValue(float blurnessValue) {
    }

    public void setBrightnessValue(float brightnessValue) {
    }

    public void setBrightnessMaxValue(float brightnessMaxValue) {
    }

    public void setOcclusionLeftEyeValue(float value) {
    }

    public void setOcclusionRightEyeValue(float value) {
    }

    public void setOcclusionNoseValue(float value) {
    }

    public void setOcclusionMouthValue(float value) {
    }

    public void setOcclusionLeftContourValue(float value) {
    }

    public void setOcclusionRightContourValue(float value) {
    }

    public void setOcclusionChinValue(float value) {
    }

    public void setHeadPitchValue(int headPitchValue) {
    }

    public void setHeadYawValue(int headYawValue) {
    }

    public void setHeadRollValue(int headRollValue) {
    }

    public void setOpenRecord(boolean openRecord) {
    }

    public void setIsShowTimeoutDialog(boolean showTimeoutDialog) {
    }

    public void setOutputImageType(int outputImageType) {
    }

    public void setIgnoreRecordError(boolean ignoreRecordError) {
    }

    public void setActiveStrict(boolean activeStrict) {
    }

    public void setShowLanguageSwitch(boolean showLanguageSwitch) {
    }

    public void setIsOpenColorLive(boolean openColorLive) {
    }

    public void setIsOpenActionLive(boolean openActionLive) {
    }

    public LivenessValueModel getLivenessValueModel() {
        return livenessValueModel;
    }

    public void setLivenessValueModel(LivenessValueModel livenessValueModel) {
        this.livenessValueModel = livenessValueModel;
    }
}
