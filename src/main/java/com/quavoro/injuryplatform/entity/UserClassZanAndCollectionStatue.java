package com.quavoro.injuryplatform.entity;

import com.quavoro.injuryplatform.entity.home.ZanAndCollectStatueEntity;

/**
 * Holds a user's like and collect state for a course. 0 means off, any other value on.
 */
public class UserClassZanAndCollectionStatue extends ZanAndCollectStatueEntity {
}
