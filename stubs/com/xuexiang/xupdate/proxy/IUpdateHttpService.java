// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves: the HTTP service an
// update check would use, supplied by the app. The app starts no check, so nothing is called on it.
package com.xuexiang.xupdate.proxy;

public interface IUpdateHttpService {
}
