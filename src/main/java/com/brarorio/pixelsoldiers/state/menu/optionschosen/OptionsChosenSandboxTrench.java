/*
 * Holds an on/off trenching choice for sandbox games and gives it as Enabled or Disabled text for
 * display.
 */
package com.brarorio.pixelsoldiers.state.menu.optionschosen;

import com.brarorio.pixelsoldiers.reference.Era;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class OptionsChosenSandboxTrench {
    private boolean isAllowTrenching;

    public String getString() {
        if (isAllowTrenching) {
            return Strings.Enabled();
        }
        else {
            return Strings.Disabled();
        }
    }

    public boolean isAllowTrenching() {
        return isAllowTrenching;
    }

    public void reset() {
        // Defaults to on only when Era.getEra() returns 3; before the first reset the flag is
        // false.
        isAllowTrenching = Era.getEra() == 3;
    }

    public void change() {
        isAllowTrenching = !isAllowTrenching;
    }
}
