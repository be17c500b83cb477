package app.billing

import android.app.Activity
import androidx.databinding.ObservableBoolean
import app.billing2.ProductInfo
import app.billing2.ProductSpecifications
import app.billing2.PurchaseInfo
import kotlinx.coroutines.flow.Flow

// Описывает доступные методы управления покупками в приложении.
interface PurchaseManager {
    // Возвращает признак совершённой покупки.
    fun isPurchased(): Boolean
    // Возвращает состояние загрузки покупок.
    fun getLoadingState(): ObservableBoolean

    // Запускает обновление данных о покупках.
    fun refresh()
    // Включает или выключает возможность покупки.
    fun setPurchaseEnabled(enabled: Boolean)
    // Подтверждает покупку по информации о покупке.
    suspend fun acknowledgePurchase(purchaseInfo: PurchaseInfo)
    // Потребляет покупку по информации о покупке.
    suspend fun consumePurchase(purchaseInfo: PurchaseInfo)
    // Запускает покупку по типу продукта.
    fun launchPurchase(activity: Activity, productIdType: ProductIdType)
    // Запускает покупку по идентификатору продукта.
    fun launchPurchaseById(activity: Activity, productId: String)
    // Возвращает flow спецификаций продуктов.
    fun observeSpecifications(): Flow<ProductSpecifications>
    // Возвращает flow активных покупок.
    fun observeActivePurchases(): Flow<List<PurchaseInfo>>
    // Возвращает flow покупок.
    fun observePurchases(): Flow<List<PurchaseInfo>>
    // Возвращает flow информации о продуктах.
    fun observeProductDetails(): Flow<Map<ProductIdType, ProductInfo>>
}
