// Stand-in for the BuzzAd SDK's dependency graph (com.zenvitec.buzzad.benefit.di.BenefitComponent),
// which the tree does not hold: the unit settings, the privacy-consent use case, and the ad and
// shopping-category use cases, whose requests go to the benefit server (BuzzAdBenefitCore.getServerUrl())
// for this app (its package name is its app id there).
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.ad.FetchAdUseCase;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.AdRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.source.AdRemoteDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.ad.FetchCpsCategoryUseCase;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.CpsCategoryRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.source.CpsCategoryRemoteDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.privacy.PreferencePrivacyPolicyRepository;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BenefitComponent {
    private final UnitManager unitManager = new UnitManager();
    private final PrivacyPolicyUseCase privacyPolicyUseCase;
    private final Context context;

    public BenefitComponent(Context context) {
        this.context = context;
        privacyPolicyUseCase = new PrivacyPolicyUseCase(new PreferencePrivacyPolicyRepository(context), new PrivacyPolicyEventManager());
    }

    public UnitManager unitManager() {
        return unitManager;
    }

    public PrivacyPolicyUseCase privacyPolicyUseCase() {
        return privacyPolicyUseCase;
    }

    public FetchCpsCategoryUseCase fetchCpsCategoryUseCase() {
        return new FetchCpsCategoryUseCase(new CpsCategoryRepositoryImpl(new CpsCategoryRemoteDataSourceRetrofit(retrofit())));
    }

    public FetchAdUseCase fetchAdUseCase() {
        return new FetchAdUseCase(new AdRepositoryImpl(new AdRemoteDataSourceRetrofit(context, context.getPackageName(), retrofit())),
                BuzzAdBenefit.getInstance().getCore().getAuthManager());
    }

    private static Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(BuzzAdBenefitCore.getServerUrl().replace("/v3", "/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
