/*
 * Read-only view of an agent with id, name, mobile number, email and a flag. With no setters and
 * no constructor arguments, only code that writes private fields directly can fill it; otherwise
 * each getter returns null.
 */
package com.fenretro.hruat.Model;

public class AgentModel {

    private String agentId;
    private String agentName;
    private String agentMobileNumber;
    private String agentEmail;
    private String flag;

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentMobileNumber() {
        return agentMobileNumber;
    }

    public String getAgentEmail() {
        return agentEmail;
    }

    public String getFlag() {
        return flag;
    }
}
