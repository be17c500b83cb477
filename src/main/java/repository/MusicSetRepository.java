package repository;

/**
 * The music set repository the published live set screen and its tracks list are handed by their graph.
 */
public class MusicSetRepository {
}
