package result

/** An HTTP failure with its status code. */
typealias HttpException = common.HttpException
