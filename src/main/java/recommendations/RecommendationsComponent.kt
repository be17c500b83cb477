package recommendations

/**
 * Subcomponent of the application graph for the recommendation screens; built through its Factory.
 */
interface RecommendationsComponent {

    interface Factory {
        fun create(): RecommendationsComponent
    }
}
