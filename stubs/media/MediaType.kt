// Stand-in for the audio ad SDK's media type of an ad request (media.MediaType): only the audio type the app asks for.
package media

enum class MediaType {
    AUDIO
}
