// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
