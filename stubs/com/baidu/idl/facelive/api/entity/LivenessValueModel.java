// Stand-in for the Baidu face SDK's liveness part (licensed, not served): the liveness settings,
// the actions asked of the user, how many of them at random, and the passing score.
package com.baidu.idl.facelive.api.entity;

import java.util.ArrayList;
import java.util.List;

public class LivenessValueModel {
    public List<String> actionList = new ArrayList<>();
    public int actionRandomNumber;
    public float livenessScore;
}
