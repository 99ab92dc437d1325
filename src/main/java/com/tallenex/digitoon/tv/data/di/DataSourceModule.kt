/*
 * Tells Dagger which concrete class to hand out whenever one of the data source interfaces is
 * requested. Each @Binds method takes the implementation as its parameter and returns the
 * interface. Dagger builds the implementation through its own injectable constructor, as
 * UserRemoteDataSourceImpl does with ApiService from NetworkModule, and hands it over with no
 * wrapper. The module is abstract because @Binds methods have no body, and Dagger generates the
 * wiring at compile time.
 */
package com.tallenex.digitoon.tv.data.di

import com.tallenex.digitoon.tv.data.datasource.local.token.TokenLocalDataSource
import com.tallenex.digitoon.tv.data.datasource.local.token.TokenLocalDataSourceImpl
import com.tallenex.digitoon.tv.data.datasource.local.user.UserLocalDataSource
import com.tallenex.digitoon.tv.data.datasource.local.user.UserLocalDataSourceImpl
import com.tallenex.digitoon.tv.data.datasource.remote.bookmark.BookmarkRemoteDataSource
import com.tallenex.digitoon.tv.data.datasource.remote.bookmark.BookmarkRemoteDataSourceImpl
import com.tallenex.digitoon.tv.data.datasource.remote.category.CategoryRemoteDataSource
import com.tallenex.digitoon.tv.data.datasource.remote.category.CategoryRemoteDataSourceImpl
import com.tallenex.digitoon.tv.data.datasource.remote.customvideo.CustomVideoRemoteDataSource
import com.tallenex.digitoon.tv.data.datasource.remote.customvideo.CustomVideoRemoteDataSourceImpl
import com.tallenex.digitoon.tv.data.datasource.remote.home.HomeRemoteDataSource
import com.tallenex.digitoon.tv.data.datasource.remote.home.HomeRemoteDataSourceImpl
import com.tallenex.digitoon.tv.data.datasource.remote.login.LoginRemoteDataSource
import com.tallenex.digitoon.tv.data.datasource.remote.login.LoginRemoteDataSourceImpl
import com.tallenex.digitoon.tv.data.datasource.remote.payment.PaymentRemoteDataSource
import com.tallenex.digitoon.tv.data.datasource.remote.payment.PaymentRemoteDataSourceImpl
import com.tallenex.digitoon.tv.data.datasource.remote.player.PlayerRemoteDataSource
import com.tallenex.digitoon.tv.data.datasource.remote.player.PlayerRemoteDataSourceImpl
import com.tallenex.digitoon.tv.data.datasource.remote.product.ProductRemoteDataSource
import com.tallenex.digitoon.tv.data.datasource.remote.product.ProductRemoteDataSourceImpl
import com.tallenex.digitoon.tv.data.datasource.remote.search.SearchRemoteDataSource
import com.tallenex.digitoon.tv.data.datasource.remote.search.SearchRemoteDataSourceImpl
import com.tallenex.digitoon.tv.data.datasource.remote.subscription.SubscriptionRemoteDataSource
import com.tallenex.digitoon.tv.data.datasource.remote.subscription.SubscriptionRemoteDataSourceImpl
import com.tallenex.digitoon.tv.data.datasource.remote.user.UserRemoteDataSource
import com.tallenex.digitoon.tv.data.datasource.remote.user.UserRemoteDataSourceImpl

import dagger.Binds
import dagger.Module

@Module
abstract class DataSourceModule {

    /**
     * Each binding pairs one interface with one implementation, so swapping an implementation
     * means changing only the parameter type here.
     */
    @Binds
    abstract fun bindBookmarkRemoteDataSource(dataSource: BookmarkRemoteDataSourceImpl): BookmarkRemoteDataSource
    @Binds
    abstract fun bindCategoryRemoteDataSource(dataSource: CategoryRemoteDataSourceImpl): CategoryRemoteDataSource
    @Binds
    abstract fun bindCustomVideoRemoteDataSource(dataSource: CustomVideoRemoteDataSourceImpl): CustomVideoRemoteDataSource
    @Binds
    abstract fun bindHomeRemoteDataSource(dataSource: HomeRemoteDataSourceImpl): HomeRemoteDataSource
    @Binds
    abstract fun bindLoginRemoteDataSource(dataSource: LoginRemoteDataSourceImpl): LoginRemoteDataSource
    @Binds
    abstract fun bindPaymentRemoteDataSource(dataSource: PaymentRemoteDataSourceImpl): PaymentRemoteDataSource
    @Binds
    abstract fun bindPlayerRemoteDataSource(dataSource: PlayerRemoteDataSourceImpl): PlayerRemoteDataSource
    @Binds
    abstract fun bindProductRemoteDataSource(dataSource: ProductRemoteDataSourceImpl): ProductRemoteDataSource
    @Binds
    abstract fun bindSearchRemoteDataSource(dataSource: SearchRemoteDataSourceImpl): SearchRemoteDataSource
    @Binds
    abstract fun bindSubscriptionRemoteDataSource(dataSource: SubscriptionRemoteDataSourceImpl): SubscriptionRemoteDataSource
    /**
     * Binds TokenLocalDataSource, a local source, to TokenLocalDataSourceImpl. The method name
     * plays no part in resolution; only the parameter and return types do.
     */
    @Binds
    abstract fun bindTokenRemoteDataSource(dataSource: TokenLocalDataSourceImpl): TokenLocalDataSource
    @Binds
    abstract fun bindUserLocalDataSource(dataSource: UserLocalDataSourceImpl): UserLocalDataSource
    /**
     * Requests for UserRemoteDataSource resolve here to UserRemoteDataSourceImpl. Dagger reports a
     * second binding for the same interface in one component as a duplicate binding error.
     */
    @Binds
    abstract fun bindUserRemoteDataSource(dataSource: UserRemoteDataSourceImpl): UserRemoteDataSource
}
