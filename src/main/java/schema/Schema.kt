/*
 * Format whose structure is a ContentListPresenter Structure. newIntermediate gets a
 * TrackArrayAdapterDependencies from Intermediates, build turns it into a SchemaResult, and schema
 * runs a builder block before wrapping the built structure.
 */
package schema

import ot.SchemaResult
import rt.RawBuilder
import rt.Structure
import rt.StructureNode

class Schema(actualFormat: Structure<in ContentListPresenter>) :
    Format2<SchemaResult, TrackArrayAdapterDependencies>() {

    /**
     * Narrows the in-projected Structure to the exact type the structure property exposes; erasure
     * leaves this cast unchecked at runtime.
     */
    private val format: Structure<ContentListPresenter> = actualFormat as Structure<ContentListPresenter>

    /** Return the format's Structure.*/
    override val structure get() = format

    /** Return a new intermediate value.*/
    override fun newIntermediate(): TrackArrayAdapterDependencies {
        return Intermediates.create()
    }

    /** Convert the intermediate value into the result value.*/
    override fun build(intermediate: TrackArrayAdapterDependencies): SchemaResult {
        return intermediate.result()
    }

    class SchemaBuilder(override val builder: RawBuilder<ContentListPresenter>) :
        StructureBuilder<ContentListPresenter, SchemaBuilder>, ValueBuilder {

        /**
         * Each new builder gets its own empty RawBuilder instead of sharing this one.
         */
        override fun newInstance(): SchemaBuilder {
            return SchemaBuilder(RawBuilder())
        }

        override fun applyStructure(structure: StructureNode<in ContentListPresenter>) {
            builder.add(structure)
        }

    }



    companion object {

        fun schema(block: FormatBuilder.Builder.() -> Unit): LongFunctions<SchemaResult> {
            val builder = SchemaBuilder(RawBuilder())
            // The block runs before toStructure, so the nodes it adds end up in the returned
            // Schema.
            block(builder)
            return Schema(builder.toStructure())
        }
    }

}
