// Stands in for the VK push SDK's ClientId (not served): the app's own id of the device's user, with its kind.
package com.vk.push.common.clientid

class ClientId(val clientIdValue: String, val clientIdType: String)
