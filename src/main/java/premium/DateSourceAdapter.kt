/*
 * Reports the Clock's current time as the premium expiration in milliseconds.
 */
package premium

import app.clock.Clock
import app.premium.domain.PremiumExpiryRepository

class DateSourceAdapter(private val dateDataSource: Clock) : PremiumExpiryRepository {
    override fun getExpirationMillis() = dateDataSource.now()
}
