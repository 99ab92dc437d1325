/*
 * Maps each repository interface to its implementation class for Dagger, in the same way
 * DataSourceModule does for data sources. When code asks for an interface, Dagger constructs the
 * matching Impl through its injectable constructor and passes it on as the interface type.
 * Bindings are resolved by parameter and return type, so each interface may appear only once per
 * component.
 */
package com.tallenex.digitoon.tv.data.di

import com.tallenex.digitoon.tv.data.repository.bookmark.BookmarkRepository
import com.tallenex.digitoon.tv.data.repository.bookmark.BookmarkRepositoryImpl
import com.tallenex.digitoon.tv.data.repository.category.CategoryRepository
import com.tallenex.digitoon.tv.data.repository.category.CategoryRepositoryImpl
import com.tallenex.digitoon.tv.data.repository.customvideo.CustomVideoRepository
import com.tallenex.digitoon.tv.data.repository.customvideo.CustomVideoRepositoryImpl
import com.tallenex.digitoon.tv.data.repository.home.HomeRepository
import com.tallenex.digitoon.tv.data.repository.home.HomeRepositoryImpl
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository
import com.tallenex.digitoon.tv.data.repository.login.LoginRepositoryImpl
import com.tallenex.digitoon.tv.data.repository.payment.PaymentRepository
import com.tallenex.digitoon.tv.data.repository.payment.PaymentRepositoryImpl
import com.tallenex.digitoon.tv.data.repository.player.PlayerRepository
import com.tallenex.digitoon.tv.data.repository.player.PlayerRepositoryImpl
import com.tallenex.digitoon.tv.data.repository.product.ProductRepository
import com.tallenex.digitoon.tv.data.repository.product.ProductRepositoryImpl
import com.tallenex.digitoon.tv.data.repository.search.SearchRepository
import com.tallenex.digitoon.tv.data.repository.search.SearchRepositoryImpl
import com.tallenex.digitoon.tv.data.repository.subscription.SubscriptionRepository
import com.tallenex.digitoon.tv.data.repository.subscription.SubscriptionRepositoryImpl
import com.tallenex.digitoon.tv.data.repository.token.TokenRepository
import com.tallenex.digitoon.tv.data.repository.token.TokenRepositoryImpl
import com.tallenex.digitoon.tv.data.repository.user.UserRepository
import com.tallenex.digitoon.tv.data.repository.user.UserRepositoryImpl

import dagger.Binds
import dagger.Module

/**
 * No scope is declared here, so whether a repository instance is shared depends on annotations on
 * the Impl class itself.
 */
@Module
abstract class RepositoryModule {

    /**
     * To change which class backs an interface, change only the parameter type in its method.
     */
    @Binds
    abstract fun bindBookmarkRepository(repository: BookmarkRepositoryImpl): BookmarkRepository

    @Binds
    abstract fun bindCategoryRepository(repository: CategoryRepositoryImpl): CategoryRepository

    @Binds
    abstract fun bindCustomVideoRepository(repository: CustomVideoRepositoryImpl): CustomVideoRepository

    @Binds
    abstract fun bindHomeRepository(repository: HomeRepositoryImpl): HomeRepository

    @Binds
    abstract fun bindLoginRepository(repository: LoginRepositoryImpl): LoginRepository

    @Binds
    abstract fun bindPaymentRepository(repository: PaymentRepositoryImpl): PaymentRepository

    @Binds
    abstract fun bindPlayerRepository(repository: PlayerRepositoryImpl): PlayerRepository

    @Binds
    abstract fun bindProductRepository(repository: ProductRepositoryImpl): ProductRepository

    @Binds
    abstract fun bindSearchRepository(repository: SearchRepositoryImpl): SearchRepository

    @Binds
    abstract fun bindSubscriptionRepository(repository: SubscriptionRepositoryImpl): SubscriptionRepository

    /**
     * Supplies the TokenRepository that NetworkModule.provideUserAuthInterceptor takes, so
     * UserAuthInterceptor receives a TokenRepositoryImpl.
     */
    @Binds
    abstract fun bindTokenRepository(repository: TokenRepositoryImpl): TokenRepository

    /**
     * The implementation must itself be constructible by Dagger, or the build fails once this
     * binding is needed.
     */
    @Binds
    abstract fun bindUserRepository(repository: UserRepositoryImpl): UserRepository
}
