/*
 * Base for helpers that keep a LiveCore.Builder and a Parameter. The constructor calls the
 * abstract fillParameter, so subclass overrides run before the subclass's own field initializers.
 * setParameter ignores null; getParameter returns a new Parameter on each call, filled through
 * copyTo.
 */
package com.prirovio.ttsdk;

import com.prirovio.common.Parameter;
import com.ss.avframework.livestreamv2.core.LiveCore;

public abstract class ParameterHelper {
    protected LiveCore.Builder mBuilder;
    protected Parameter mParameter = new Parameter();

    public ParameterHelper(LiveCore.Builder builder){
        mBuilder = builder;
        fillParameter(mBuilder);
    }

    public void setParameter(Parameter parameter) {
        if(parameter != null){
            parameter.copyTo(mParameter);
        }
    }

    public Parameter getParameter(){
        Parameter parameter = new Parameter();
        mParameter.copyTo(parameter);
        return parameter;
    }

    protected abstract void setupParameter(Parameter parameter);
    protected abstract void fillParameter(LiveCore.Builder builder);
}
