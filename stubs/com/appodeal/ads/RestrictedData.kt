// Stand-in for Appodeal's record of the user's consent and data restrictions (Appodeal's core isn't served).
package com.appodeal.ads

interface RestrictedData
