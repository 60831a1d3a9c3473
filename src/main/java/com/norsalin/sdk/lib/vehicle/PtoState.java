/*
 * Pairs a number with an OnOffState and serves as the value object carried by vehicle messages on
 * the PTO_STATE topic; it has no setters, so both fields stay as constructed.
 */
package com.norsalin.sdk.lib.vehicle;

import com.norsalin.sdk.lib.common.OnOffState;

public class PtoState
{
    private int fNumber;
    private OnOffState fState;
    
    public PtoState(int fNumber, OnOffState fState)
    {
        this.fNumber = fNumber;
        this.fState = fState;
    }
    
    public int getNumber()
    {
        return fNumber;
    }

    public OnOffState getState()
    {
        return fState;
    }

    /**
     * Combines the number and the state with the usual prime 31 scheme, using 0 for a null state
     * so that it agrees with equals.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + fNumber;
        result = prime * result + ((fState == null) ? 0 : fState.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PtoState other = (PtoState) obj;
        if (fNumber != other.fNumber)
            return false;
        // A null state equals only another null state; this branch avoids calling equals on null.
        if (fState == null)
        {
            if (other.fState != null)
                return false;
        }
        else if (!fState.equals(other.fState))
            return false;
        return true;
    }

    @Override
    public String toString()
    {
        return new StringBuffer().append("PtoState [fNumber=").append(fNumber).append(", fState=").append(fState).append("]").toString();
    }
}
