package api

/** The client that app.client.ClientFactory builds anew for each caller; it holds no state. */
class ApiClient
