/*
 * Fetches the current user's exam list and exam result list from the shared Retrofit service. Each
 * call sends only the user token, read from UserManager at call time, with no paging or other
 * parameters.
 */
package com.quavoro.injuryplatform.model;

import com.quavoro.injuryplatform.contract.IExaminationContract;
import com.quavoro.injuryplatform.entity.ExaminationResultEntity;
import com.quavoro.injuryplatform.entity.MyExaminationEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class ExaminationModel implements IExaminationContract.Model {

    @Override
    public Observable<List<MyExaminationEntity>> getMyExaminationList() {
        return RetrofitManager.getInstance().getService().getMyExaminationList(UserManager.getUserToken());
    }

    @Override
    public Observable<List<ExaminationResultEntity>> getExaminationResultList() {
        return RetrofitManager.getInstance().getService().getExaminationResultList(UserManager.getUserToken());
    }
}
