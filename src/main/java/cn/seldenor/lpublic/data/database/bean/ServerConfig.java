package cn.seldenor.lpublic.data.database.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The server addresses from the system settings, in the one row with id 1314. Written through
 * setters and as Kotlin properties; the socket address is read as host + port.
 */
@Entity(tableName = "server_config")
public class ServerConfig {
    @PrimaryKey
    private long id;
    private String redisHost;
    private String redisPassword;
    private String redisPort;
    private String socketHost;
    private String socketPort;
    /** What the trip screen reads with the row (content, value as an Int, extra); nothing writes them but these defaults. */
    private String content = "";
    private String value = "0";
    private String extra = "";

    public ServerConfig(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getRedisHost() {
        return redisHost;
    }

    public void setRedisHost(String redisHost) {
        this.redisHost = redisHost;
    }

    public String getRedisPassword() {
        return redisPassword;
    }

    public void setRedisPassword(String redisPassword) {
        this.redisPassword = redisPassword;
    }

    public String getRedisPort() {
        return redisPort;
    }

    public void setRedisPort(String redisPort) {
        this.redisPort = redisPort;
    }

    public String getSocketHost() {
        return socketHost;
    }

    public void setSocketHost(String socketHost) {
        this.socketHost = socketHost;
    }

    public String getSocketPort() {
        return socketPort;
    }

    public void setSocketPort(String socketPort) {
        this.socketPort = socketPort;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getHost() {
        return socketHost;
    }

    public String getPort() {
        return socketPort;
    }
}
