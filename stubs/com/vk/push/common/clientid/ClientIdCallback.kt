// Stand-in for the VK push SDK's client id callback type (com.vk.push.common.clientid, the SDK isn't served): the push
// client's configurations name it; the tree calls no member of it.
package com.vk.push.common.clientid

interface ClientIdCallback
