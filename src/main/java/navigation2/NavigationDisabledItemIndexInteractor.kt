/*
 * Maps navigation menu positions around items that may be disabled and keeps that state in step
 * with the subscription. The flow from updateDisabledItemStateFlow writes to
 * DisabledItemRepository as each ProductSpecifications arrives. toAdjustedPosition and
 * isDisabledPosition read the same repository, so their answers reflect whatever the flow last
 * recorded. Titles come straight from NavigationMenuTitleRepository.
 */
package navigation2

import app.billing2.ProductSpecifications
import app.billing2.isPurchasedFromRewarded
import app.billing2.isPurchasedOrCanceled
import app.premium.domain.SubscriptionProductUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

class NavigationDisabledItemIndexInteractor(
    private val disabledItemRepository: DisabledItemRepository,
    private val getSubscriptionProductSpecificationUseCase: SubscriptionProductUseCase,
    private val navigationMenuTitleRepository: NavigationMenuTitleRepository,
) : NavigationMenuInteractor {

    override fun getMenuTitles(): Array<String> {
        return navigationMenuTitleRepository.getTitles()
    }

    override fun toAdjustedPosition(navigationItemPosition: Int): Int {
        return navigationItemPosition - countDisabledItemsBefore(navigationItemPosition)
    }

    /**
     * Index 5 is disabled regardless of the repository, while index 4 follows
     * isFourthItemDisabled. countDisabledItemsBefore consults isFifthItemDisabled instead.
     */
    override fun isDisabledPosition(navigationItemIndex: Int): Boolean {
        return when (navigationItemIndex) {
            4 -> isFourthItemDisabledInRepository()
            5 -> true
            else -> false
        }
    }

    /**
     * The repository changes only while the returned flow is collected, once per emitted value. A
     * rewarded purchase, or a product neither purchased nor canceled, disables; anything else
     * enables.
     */
    override fun updateDisabledItemStateFlow(): Flow<Any> {
        val flow = getSubscriptionProductSpecificationUseCase()
            .onEach {
                if (it.isPurchasedFromRewarded() || !it.isPurchasedOrCanceled()) {
                    disabledItemRepository.disableItem()
                } else {
                    disabledItemRepository.enableItem()
                }
            }

        return DisabledItemStateFlow(flow)
    }

    /**
     * Example with both items disabled: position 4 passes 4 >= 4 for one, then 4 + 1 >= 5 for a
     * second, so toAdjustedPosition gives 2. Position 3 gives 0.
     */
    private fun countDisabledItemsBefore(navigationItemPosition: Int): Int {
        var disabledItemsCount = 0
        if (navigationItemPosition >= 4) {
            if (isFourthItemDisabledInRepository()) {
                disabledItemsCount++
            }
        }
        // Adding the count found so far shifts the threshold, so position 4 reaches the fifth
        // check only when the fourth was counted.
        if (navigationItemPosition + disabledItemsCount >= 5) {
            if (isFifthItemDisabledInRepository()) {
                disabledItemsCount++
            }
        }
        return disabledItemsCount
    }

    private fun isFifthItemDisabledInRepository(): Boolean {
        return disabledItemRepository.isFifthItemDisabled()
    }

    private fun isFourthItemDisabledInRepository(): Boolean {
        return disabledItemRepository.isFourthItemDisabled()
    }

    private class DisabledItemStateFlow(
        private val flow: Flow<ProductSpecifications>
    ) : Flow<Any> {

        override suspend fun collect(collector: FlowCollector<Any>) {
            return flow.collect(DisabledItemStateCollector(collector))
        }

        private class DisabledItemStateCollector(
            private val collector: FlowCollector<Any>
        ) : FlowCollector<ProductSpecifications> {

            override suspend fun emit(value: ProductSpecifications) {
                // The ProductSpecifications value is discarded, so collectors learn only that an
                // update happened.
                return collector.emit(/* value = */ Any())
            }
        }

    }
}
