package app.billing

import android.app.Activity
import app.billing2.ProductInfo
import app.billing2.ProductSpecifications
import app.billing2.PurchaseInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Events side of billing: specifications and active purchases come as shared flows of lists,
 * unlike PurchaseManager, which exposes single values; purchases can be started by product type or
 * raw id.
 */
interface PurchaseEvents {
    // Возвращает поток спецификаций продуктов.
    fun observeSpecifications(): SharedFlow<List<ProductSpecifications>>
    // Возвращает поток активных покупок.
    fun observeActivePurchases(): SharedFlow<List<PurchaseInfo>>
    // Возвращает поток данных о продуктах.
    fun observeProductDetails(): Flow<Map<ProductIdType, ProductInfo>>
    // Запускает покупку по типу продукта.
    fun launchPurchase(activity: Activity, productIdType: ProductIdType)
    // Запускает покупку по идентификатору продукта.
    fun launchPurchaseById(activity: Activity, productId: String)
    // Выполняет восстановление покупок.
    suspend fun restore()
}
