/*
 * Prepares and queues the switch into the operational state, either resuming a saved operational
 * game or starting a fresh one for a given player country. Both paths set the game mode to
 * operational and fill an OpStateExtraInfo with the player country and a new-game flag. Both then
 * end in gotoOpState, which posts a state change event carrying that info. A new game clears the
 * operation settings and the leader save first, while a resumed game loads the operation save for
 * that country instead.
 */
package com.brarorio.pixelsoldiers.state.menu.gameloader

import com.brarorio.operational.OpStateExtraInfo
import com.brarorio.pixelsoldiers.gamemode.GameMode
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeOperational
import com.brarorio.pixelsoldiers.settings.Settings
import com.brarorio.pixelsoldiers.settings.leaders.DestroyLeaderSave
import com.brarorio.pixelsoldiers.settings.op.SettingsOperationSave
import com.brarorio.pixelsoldiers.state.StateChangeEvent
import com.brarorio.pixelsoldiers.state.StateChanger
import com.brarorio.pixelsoldiers.state.StateManager

class OpStateLoader(private val stateManager: StateManager) {
    fun loadExistingOperationalGame(playerCountry: Int) {
        GameMode.getInstance().setGameModeType(GameModeTypeOperational())

        SettingsOperationSave.load(playerCountry)
        val opStateExtraInfo = OpStateExtraInfo()
        opStateExtraInfo.playerCountry = playerCountry
        opStateExtraInfo.isNewGame = false

        gotoOpState(opStateExtraInfo)
    }

    fun loadNewOpGame(playerCountry: Int) {
        val opStateExtraInfo = OpStateExtraInfo()
        opStateExtraInfo.playerCountry = playerCountry
        opStateExtraInfo.isNewGame = true
        addCountriesInOrder(playerCountry, opStateExtraInfo)

        loadNewOpGame(opStateExtraInfo)
    }

    /**
     * Puts the player's country first and then one opponent: 1 when the player is 0, otherwise 0,
     * so player 3 gives [3, 0].
     */
    private fun addCountriesInOrder(playerCountry: Int, opStateExtraInfo: OpStateExtraInfo) {
        opStateExtraInfo.countries.add(playerCountry)
        if (playerCountry == 0) {
            opStateExtraInfo.countries.add(1)
        } else {
            opStateExtraInfo.countries.add(0)
        }
    }

    fun loadNewOpGame(opStateExtraInfo: OpStateExtraInfo) {
        GameMode.getInstance().setGameModeType(GameModeTypeOperational())
        Settings.playerCurrentCountry = opStateExtraInfo.playerCountry
        SettingsOperationSave.newGameReset()
        DestroyLeaderSave.destroyLeaderSave(opStateExtraInfo.playerCountry, true)

        gotoOpState(opStateExtraInfo)
    }

    fun gotoOpState(opStateExtraInfo: OpStateExtraInfo) {
        StateChanger.addStateChangeEvent(StateChangeEvent(0, stateManager.opState, opStateExtraInfo))
    }
}
