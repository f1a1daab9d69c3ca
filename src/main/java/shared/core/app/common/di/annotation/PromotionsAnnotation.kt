package shared.core.app.common.di.annotation

typealias PromotionsAnnotation = ua.com.wl.di.dagger.viewmodel.Injectable
