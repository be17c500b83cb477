/*
 * Named list type of genre items, which lets Gson deserialize a JSON array.
 */
package genre.dto

class GenreItemList : ArrayList<GenreItemDto>()
