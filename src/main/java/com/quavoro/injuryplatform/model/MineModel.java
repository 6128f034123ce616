/*
 * Fetches the current user's certificate data and learning progress from the shared Retrofit
 * service, each with the user token read from UserManager at call time.
 */
package com.quavoro.injuryplatform.model;

import com.quavoro.injuryplatform.contract.IMineContract;
import com.quavoro.injuryplatform.entity.CertificateEntity;
import com.quavoro.injuryplatform.entity.MineLearningProgressEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

public class MineModel implements IMineContract.Model {

    @Override
    public Observable<CertificateEntity> getCertificateEntity() {
        // The certificate call takes a second argument, filled here with a new plain Object that
        // carries no fields. The progress call takes only the token.
        return RetrofitManager.getInstance().getService().getCertificateEntity(UserManager.getUserToken(),new Object());
    }

    @Override
    public Observable<MineLearningProgressEntity> getMineLearningProgressEntity() {
        return RetrofitManager.getInstance().getService().getMineLearningProgressEntity(UserManager.getUserToken());
    }
}
