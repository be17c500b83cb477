// Stand-in for Appodeal's marker for an adapter's start parameters.
package com.appodeal.ads

interface InitializeParams
