package app.billing

import android.content.Context
import app.billing2.ProductSource
import app.billing2.ProductSpecifications
import app.billing2.ProductState
import app.billing2.ProductType

/**
 * Reads and writes product specifications through SubscriptionPreferences; stored integers are
 * used as enum ordinals.
 */
class ProductSpecificationStore(
    // Хранит контекст.
    private val context: Context
) {
    // Сохраняет спецификации продукта.
    fun saveSpecifications(productSpecifications: ProductSpecifications) {
        // Сохраняем спецификации продукта
        SubscriptionPreferences.setProductSpecifications(context, productSpecifications)
    }

    // Загружает спецификации из хранилища.
    fun loadSpecifications(): ProductSpecifications {
        // Загружаем спецификации продукта
        return ProductSpecifications(
            productType = ProductType.values()[SubscriptionPreferences.getSubscriptionType(context)],
            productState = ProductState.values()[getProductState()],
            productSource = ProductSource.values()[getProductSource()],
            productExpiredTime = getMupTime()
        )
    }

    // Возвращает сохранённое состояние продукта.
    fun getProductState(): Int = SubscriptionPreferences.getVersion(context)

    // Возвращает источник продукта из хранилища.
    fun getProductSource(): Int = SubscriptionPreferences.getSubscriptionSource(context)

    // Возвращает время mup из хранилища.
    fun getMupTime(): Long = SubscriptionPreferences.getDefaultExpirationTime(context)
}
