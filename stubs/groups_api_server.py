#!/usr/bin/env python3
"""Stand-in for the groups API server (api.example, groups-api.example), which can't be had here.

Run: python3 stubs/groups_api_server.py PORT   (PORT 0 picks a free one; the port is printed first)
Answers on 127.0.0.1, in the JSON shapes the app parses, from groups_api_data.json beside it:
  POST .../NewGroupController/Get_group_type_steve_gates  (id)                    the group types
  POST .../NewGroupController/get_group_url2              (group_type_id, offset) a page of groups
  POST .../GroupController/get_group_url                  (group_type_id, offset) a page of groups
  GET  .../ZP_GroupForWA.txt                                                       the apps file
Requests may come in absolute form, as a client sends them to a proxy (http.proxyHost/http.proxyPort).
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

PAGE_SIZE = 10
INVITE_PREFIX = "https://chat.whatsapp.com/"

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "groups_api_data.json"), encoding="utf-8") as f:
    DATA = json.load(f)


def group_types():
    return {"status": "success", "message": "",
            "data": [{"id": t["id"], "group_type": t["group_type"]} for t in DATA["types"]]}


def group_page(fields, end_is_failure):
    """A page of one type's groups from offset, and the offset of the page after it.

    Past the last page get_group_url2 answers a failure ("No more data available" in the app) and
    GroupController/get_group_url an empty success, which its list takes quietly.
    """
    type_id = fields.get("group_type_id", [""])[0]
    kind = next((t for t in DATA["types"] if t["id"] == type_id), None)
    try:
        offset = int(fields.get("offset", ["0"])[0] or 0)
    except ValueError:
        offset = -1
    if kind is None or offset < 0:
        return {"status": "fail", "message": "unknown group type or offset", "data": []}
    page = kind["groups"][offset:offset + PAGE_SIZE]
    if not page and end_is_failure:
        return {"status": "fail", "message": "no more data", "data": []}
    groups = [{"id": "%s-%d" % (type_id, offset + n), "group_name": name, "group_type": kind["group_type"],
               "group_url": INVITE_PREFIX + key, "group_icon_url": ""} for n, (name, key) in enumerate(page)]
    return {"status": "success", "message": "", "data": groups,
            "pagination": {"offset": str(offset + len(page))}}


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body):
        data = json.dumps(body).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        if urlsplit(self.path).path.endswith("/ZP_GroupForWA.txt"):
            self.answer(200, {"apps": DATA["apps"]})
        else:
            self.answer(404, {"status": "fail", "message": "not found"})

    def do_POST(self):
        path = urlsplit(self.path).path
        length = int(self.headers.get("Content-Length") or 0)
        fields = parse_qs(self.rfile.read(length).decode("utf-8"), keep_blank_values=True)
        if path.endswith("/NewGroupController/Get_group_type_steve_gates"):
            self.answer(200, group_types())
        elif path.endswith("/NewGroupController/get_group_url2"):
            self.answer(200, group_page(fields, True))
        elif path.endswith("/GroupController/get_group_url"):
            self.answer(200, group_page(fields, False))
        else:
            self.answer(404, {"status": "fail", "message": "not found"})

    def log_message(self, format, *args):
        pass


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
