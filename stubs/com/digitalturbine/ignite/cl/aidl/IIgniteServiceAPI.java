// Stand-in for Digital Turbine Ignite's service interface (com.digitalturbine.ignite.cl.aidl, the SDK isn't served):
// ignite.session.IgniteSession holds one; the tree calls no member of it.
package com.digitalturbine.ignite.cl.aidl;

public interface IIgniteServiceAPI {
}
