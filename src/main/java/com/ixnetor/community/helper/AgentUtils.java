package com.ixnetor.community.helper;

import com.ixnetor.open.install.InstallData;
import com.ixnetor.open.install.InstallEntity;

/**
 * Reads the inviting agent from the install parameters' JSON.
 */
public class AgentUtils {

    public static String getAgentCode(String installParams) {
        InstallEntity entity = new InstallData(null, installParams).toInstallEntity();
        return entity == null ? "" : entity.getAgentCode();
    }

    public static String getAgentType(String installParams) {
        InstallEntity entity = new InstallData(null, installParams).toInstallEntity();
        return entity == null ? "0" : entity.getBindType();
    }
}
