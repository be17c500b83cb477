package genres

/**
 * What the genres feature hands to the app: the use cases for the genre list and a genre's tracks.
 */
interface GenresComponent {
    val genreListUseCase: GenreListUseCase
    val genreDetailUseCase: GenreDetailUseCase
}
