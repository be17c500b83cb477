package app.playqueue.data

/** The play queue repository under the name the DI module builds it by. */
typealias PlayQueueRepositoryImpl = PlayQueueRepository
