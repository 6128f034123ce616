package com.quavoro.injuryplatform.entity;

/**
 * Holds one page of the user's learning records: courses, as in the favourite courses.
 */
public class LearningRecordEntity extends FavoritesClassEntity {
}
