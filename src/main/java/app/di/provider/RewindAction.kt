package app.di.provider

/** The track was rewound (stats action), at [position]. */
data class RewindAction(val position: PlaybackPosition) : ActionType
