// Stand-in for com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI: only the members the tree calls; it does nothing.
package com.digitalturbine.ignite.cl.aidl;

public class IIgniteServiceAPI {
}
