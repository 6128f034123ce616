package com.quavoro.injuryplatform.entity;

/**
 * Reply type of the chapter learn progress request. No field of it is read yet, so it holds
 * nothing.
 */
public class ChapterProgressEntity {
}
