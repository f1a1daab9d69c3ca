package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.sqlite.db.SupportSQLiteDatabase
import core.common.app.features.data.remote.models.PageResponse
import ua.com.wl.dlp.data.api.responses.chains.ChainResponse
import ua.com.wl.dlp.data.db.UployalDatabase

/**
 * Caches the chains the server sends. The chains table holds the last list loaded; a stored chain
 * keeps its place in it.
 */
class ChainsAssistant(private val database: UployalDatabase) {

    suspend fun processChainResponse(chain: ChainResponse) = database.write { save(chain) }

    suspend fun processChainsResponse(page: PageResponse<ChainResponse>) = database.write {
        execSQL("DELETE FROM chains")
        page.items().forEach { save(it) }
    }

    private fun SupportSQLiteDatabase.save(chain: ChainResponse) = execSQL(
        "INSERT OR REPLACE INTO chains (id, name, about, is_current, index_in_response) VALUES (?, ?, ?, 0, " +
            "COALESCE((SELECT index_in_response FROM chains WHERE id = ?), (SELECT COALESCE(MAX(index_in_response) + 1, 0) FROM chains)))",
        arrayOf(chain.id, chain.name, chain.about, chain.id)
    )
}
