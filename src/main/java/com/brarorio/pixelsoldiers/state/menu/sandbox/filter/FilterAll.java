package com.brarorio.pixelsoldiers.state.menu.sandbox.filter;

/**
 * Filter whose prefix is the empty string.
 */
public class FilterAll extends Filter {

    public FilterAll()
    {
        super("");
        // when we filter all we just set the prefix to blank and everything is taken care of.
    }
}
