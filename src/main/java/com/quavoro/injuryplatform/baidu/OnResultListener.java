package com.quavoro.injuryplatform.baidu;

import com.quavoro.injuryplatform.baidu.exception.FaceException;

/**
 * Unlike the OCR SDK listener of the same name, errors here arrive as FaceException.
 */
public interface OnResultListener<T> {
    /**
     * 成功返回结果。
     *
     * @param result 返回结果
     */
    void onResult(T result);

    /**
     * 错误回调。
     *
     * @param error 错误信息
     */
    void onError(FaceException error);
}
