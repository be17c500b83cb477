// Stands in for the VK push SDK's IssueKey (not served): what a non-fatal report is about.
package com.vk.push.core.data.repository

enum class IssueKey {
    FILE_DATA_STORE_PARSE_ERROR,
    FILE_DATA_STORE_MIGRATION_ERROR,
    FILE_MIGRATION_ERROR,
    FILE_DATA_STORE_READ_ERROR,
    FILE_DATA_STORE_WRITE_ERROR,
}
