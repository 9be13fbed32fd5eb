/*
 * Sends one binary command per connection to a statistics endpoint, whose URL comes from the
 * statistics.url system property or a default. insert_express calls connect, which opens the
 * connection and writes a header of VERSION, 4 and sessionId. It then writes the command code, the
 * fields and TYPE_END, and reads back a version int and a command int. If the version matches,
 * handle parses the rest into the public return_* fields. Those fields hold only the latest reply,
 * so callers read them right after insert_express.
 */
package com.soldator.express.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class StatisticsNet {
    /**
     * Tags that come before each value in a reply; handle expects TYPE_INT before an int and
     * TYPE_STRING before a UTF string.
     */
    public static final int TYPE_NULL = 0;
    public static final int TYPE_BOOL = 1;
    public static final int TYPE_INT = 2;
    public static final int TYPE_STRING = 3;
    public static final int TYPE_LONG = 4;
    public static final int TYPE_DOUBLE = 5;
    public static final int TYPE_INTARRAY = 10;
    public static final int TYPE_RECORD = 20;
    public static final int TYPE_USER = 21;
    public static final int TYPE_GROUP = 22;
    public static final int TYPE_RECORDS = 23;
    public static final int TYPE_USERS = 24;
    public static final int TYPE_GROUPS = 25;
    public static final int TYPE_END = 50;

    /**
     * Written first in every request header and compared with the first int of the reply; a reply
     * with any other value is not parsed.
     */
    public static final int VERSION = 1048832;

    public static final int UPDATE_RECORD_BILL = 100;
    public static final int UPDATE_RECORD = 101;
    public static final int DELETE_RECORDS = 102;
    public static final int INSERT_RECORD = 103;
    public static final int SELECT_RECORD = 104;
    public static final int SELECT_RECORDS_USERID = 105;
    public static final int SELECT_RECORDS = 106;
    public static final int DELETE_GROUP = 107;
    public static final int UPDATE_GROUP = 108;
    public static final int INSERT_GROUP = 109;
    public static final int SELECT_GROUP = 110;
    public static final int SELECT_GROUPS = 111;
    public static final int SEARCH_USER = 112;
    public static final int DELETE_USERS = 113;
    public static final int UPDATE_USER = 114;
    public static final int INSERT_USER = 115;
    public static final int SELECT_USER_NICK = 116;
    public static final int SELECT_USER_ID = 117;
    public static final int SELECT_USERS = 118;
    public static final int SELECT_SHARED_GROUPS = 119;
    public static final int UPDATE_USER_LIMITS = 120;
    public static final int UPDATE_SHARED_GROUP = 121;
    public static final int CMD_TEST = 1000;

    public static final int CMD_LOGIN = 2000;

    public static final int CMD_REGIST = 3000;

    public static final int CMD_AD = 4000;

    public static final int CMD_UPDATE = 5000;

    public static final int CMD_SOLDATOR_INSERT_EXPRESS = 6000;

    /**
     * Filled by handle; return_string is not cleared between calls, so it can still hold an
     * earlier reply's text.
     */
    public int return_type = TYPE_NULL;
    public int return_int;
    public long return_long;
    public String return_string;
    public boolean return_bool;
    public int[] return_intarray;
    public Object return_object;

    /**
     * Static, so it is shared by all instances and sent in every header; nothing shown here
     * changes it from 0.
     */
    private static long sessionId = 0;
    private URL url = null;
    private URLConnection connection = null;
    private DataOutputStream outputStream;

    /**
     * If the property holds a malformed URL, url stays null and every attempt in connect throws
     * inside its try.
     */
    public StatisticsNet() {
        try {
            url = new URL(System.getProperty("statistics.url", "http://stats.example:8080/handler"));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes up to three attempts and stops as soon as outputStream is set; getOutputStream is the
     * call that opens the connection.
     */
    private boolean connect() {
        boolean sucess = true;
        // Closes a stream left over from an earlier request on this instance before a new one
        // replaces it.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < 3; i++) {
            try {
                this.connection = url.openConnection();
                this.connection.setDoOutput(true);
                outputStream = new DataOutputStream(
                        this.connection.getOutputStream());

                // 发送头部
                outputStream.writeInt(VERSION);
                outputStream.writeInt(4);
                outputStream.writeLong(sessionId);

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (outputStream != null) {
                break;
            }
        }
        if (outputStream == null) {
            sucess = false;
        }

        return sucess;
    }

    /**
     * For the insert reply, return_int is -1 unless a TYPE_INT tag is followed by an int. If that
     * int is not negative, an optional TYPE_STRING tag is followed by a UTF string. For example,
     * ints 2, 5, 3 and then UTF "ok" give return_int 5 and return_string "ok". Any other cmd
     * prints "error" and leaves the fields unchanged. A reply that ends early throws IOException.
     */
    public void handle(int cmd, DataInputStream input) throws IOException {
        this.return_type = TYPE_NULL;

        switch (cmd) {
            case CMD_SOLDATOR_INSERT_EXPRESS: {
                this.return_int = -1;
                if (TYPE_INT == input.readInt()) {
                    this.return_int = input.readInt();
                    if (this.return_int < 0) {
                    } else {
                        if (TYPE_STRING == input.readInt()) {
                            this.return_string = input.readUTF();
                        }
                    }
                }
            }
            break;
            default: {
                System.out.println("error");
            }
                break;
        }
    }

    /**
     * The field order companyID, no, status, remark is the wire format, and a null string is sent
     * as the literal "null". Returns false only when connect fails; write and read errors are
     * swallowed, so the server's verdict is in return_int.
     */
    public boolean insert_express(String companyID, String no, int status,
                              String remark) {
        boolean sucess = true;
        if (!this.connect()) {
            sucess = false;
        } else {

            try {
                outputStream.writeInt(CMD_SOLDATOR_INSERT_EXPRESS);
                if (companyID == null) {
                    companyID = "null";
                }
                if (no == null) {
                    no = "null";
                }
                if (remark == null) {
                    remark = "null";
                }
                outputStream.writeUTF(companyID);
                outputStream.writeUTF(no);
                outputStream.writeInt(status);
                outputStream.writeUTF(remark);

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // TYPE_END closes the request body, and closing the stream comes before reading
                // the reply on the same connection. Setting it to null stops the next connect from
                // closing it again.
                this.outputStream.writeInt(TYPE_END);
                this.outputStream.close();
                this.outputStream = null;

                {
                    DataInputStream input = new DataInputStream(
                            connection.getInputStream());

                    int version = input.readInt();
                    // On a version mismatch, handle is not called, so return_type and the other
                    // fields keep their earlier values.
                    if (version == VERSION) {
                        int cmd = input.readInt();
                        handle(cmd, input);
                    }

                    input.close();
                }
            } catch (Exception e) {

            }
        }
        return sucess;
    }

}
