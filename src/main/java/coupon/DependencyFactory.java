/*
 * Builds GetCouponByIdUseCase objects from a CouponRepository, a StoresRepository and a
 * DispatcherProvider. get reads one value from each provider in that order and passes them to
 * newInstance, which calls the use case constructor. create is a static wrapper around this
 * factory's constructor, and each get yields a new use case.
 */
package coupon;

import app.di.providers.StoresRepository;

import app.dispatch.DispatcherProvider;

import coupons.api.CouponRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DependencyFactory implements Factory<GetCouponByIdUseCase> {
    private final Provider<CouponRepository> firstProvider;
    private final Provider<StoresRepository> secondProvider;
    private final Provider<DispatcherProvider> thirdProvider;

    public DependencyFactory(Provider<CouponRepository> firstProvider, Provider<StoresRepository> secondProvider, Provider<DispatcherProvider> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static DependencyFactory create(Provider<CouponRepository> firstProvider, Provider<StoresRepository> secondProvider, Provider<DispatcherProvider> thirdProvider) {
        return new DependencyFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static GetCouponByIdUseCase newInstance(CouponRepository couponsRepository, StoresRepository storesRepository, DispatcherProvider appDispatchers) {
        // This parameter order, with the repositories first and the dispatchers last, differs from
        // the GetCouponsUseCase factory, so check the constructor before reordering.
        return new GetCouponByIdUseCase(couponsRepository, storesRepository, appDispatchers);
    }

    @Override
    public GetCouponByIdUseCase get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
