/*
 * Creates GetMemberOfferCouponsUseCase objects. get pulls a CouponRepository, a StoresRepository
 * and a DispatcherProvider from its providers, in that order, and newInstance passes them to the
 * use case constructor. create is a static wrapper around this factory's constructor. Nothing is
 * cached: each get queries all three providers and returns a new use case.
 */
package coupon;

import app.di.providers.StoresRepository;

import app.dispatch.DispatcherProvider;

import coupons.api.CouponRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetMemberOfferCouponsUseCaseFactory implements Factory<GetMemberOfferCouponsUseCase> {
    private final Provider<CouponRepository> firstProvider;
    private final Provider<StoresRepository> secondProvider;
    private final Provider<DispatcherProvider> thirdProvider;

    public GetMemberOfferCouponsUseCaseFactory(Provider<CouponRepository> firstProvider, Provider<StoresRepository> secondProvider, Provider<DispatcherProvider> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static GetMemberOfferCouponsUseCaseFactory create(Provider<CouponRepository> firstProvider, Provider<StoresRepository> secondProvider, Provider<DispatcherProvider> thirdProvider) {
        return new GetMemberOfferCouponsUseCaseFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static GetMemberOfferCouponsUseCase newInstance(CouponRepository couponsRepository, StoresRepository storesRepository, DispatcherProvider appDispatchers) {
        // Arguments are positional, with the repositories before the dispatchers to match the
        // constructor's parameter list.
        return new GetMemberOfferCouponsUseCase(couponsRepository, storesRepository, appDispatchers);
    }

    @Override
    public GetMemberOfferCouponsUseCase get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
