/*
 * Fetches the app's global data in one call, sending the literal body "{}" without any user token.
 * It returns the service's BaseGenericResult wrapper rather than a bare entity, and like
 * LoginModel it extends XDModel.
 */
package com.quavoro.injuryplatform.model;

import cn.lamplet.library.base.XDModel;

import com.quavoro.injuryplatform.contract.IindexContract;
import com.quavoro.injuryplatform.entity.GlobalBean;
import com.quavoro.injuryplatform.retrofit.BaseGenericResult;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;

import io.reactivex.Observable;

public class IndexModel extends XDModel implements IindexContract.Model {

    @Override
    public Observable<BaseGenericResult<GlobalBean>> getAllData() {
        return RetrofitManager.getInstance().getService().getAllData("{}");
    }
}
