/*
 * Supplies GetCouponsUseCase objects. get reads a DispatcherProvider, a CouponRepository and a
 * StoresRepository from its three providers and passes them to newInstance, which calls the use
 * case constructor and produces a new instance per call. create is a static wrapper around this
 * factory's constructor.
 */
package coupon;

import app.di.providers.StoresRepository;

import app.dispatch.DispatcherProvider;

import coupons.api.CouponRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetCouponsUseCaseFactory implements Factory<GetCouponsUseCase> {
    /**
     * The dispatchers come first here, unlike in the other coupon factories. The provider order
     * must stay aligned with the constructor's parameter order.
     */
    private final Provider<DispatcherProvider> firstProvider;
    private final Provider<CouponRepository> secondProvider;
    private final Provider<StoresRepository> thirdProvider;

    public GetCouponsUseCaseFactory(Provider<DispatcherProvider> firstProvider, Provider<CouponRepository> secondProvider, Provider<StoresRepository> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static GetCouponsUseCaseFactory create(Provider<DispatcherProvider> firstProvider, Provider<CouponRepository> secondProvider, Provider<StoresRepository> thirdProvider) {
        return new GetCouponsUseCaseFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static GetCouponsUseCase newInstance(DispatcherProvider appDispatchers, CouponRepository couponsRepository, StoresRepository storesRepository) {
        return new GetCouponsUseCase(appDispatchers, couponsRepository, storesRepository);
    }

    @Override
    public GetCouponsUseCase get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
